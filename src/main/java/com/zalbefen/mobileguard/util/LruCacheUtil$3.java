package com.zalbefen.mobileguard.util;
