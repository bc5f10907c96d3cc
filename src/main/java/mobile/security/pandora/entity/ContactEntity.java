package mobile.security.pandora.entity;

/**
 * 联系人对象
 */
public class ContactEntity extends TelephonyEntity {

}
