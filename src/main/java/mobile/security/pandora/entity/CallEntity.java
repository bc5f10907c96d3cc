package mobile.security.pandora.entity;

/**
 * 电话对象
 */
public class CallEntity extends TelephonyEntity {

}
