package com.zalbefen.mobileguard.communicate;

class Shared {

    static String codeTable = "hijklmnabcdefgopqrGHIJKLMNOP0123456QRSTstuvwxyzABCDEFUVWXYZ789+/";

    static char paddingChar = '=';

}
