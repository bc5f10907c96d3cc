// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure.exception, not available): a
// network error with the SDK's error code and message.
package com.tencent.tmsecure.exception;

public class NetWorkException extends Exception {
    private final int errCode;
    private final String errMsg;

    public NetWorkException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
