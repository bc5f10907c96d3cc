package com.zalbefen.mobileguard.communicate;

public class SettingSharedpreferenceConstant {

    public static class LoginConstantString {

    }



}
