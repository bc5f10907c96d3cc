package mobile.security.pandora.entity;

/**
 * 电话日志对象
 */
public class CallLogEntity extends TelephonyEntity {

}
