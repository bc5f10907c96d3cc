package com.zalbefen.mobileguard.communicate;
