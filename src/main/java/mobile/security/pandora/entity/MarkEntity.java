package mobile.security.pandora.entity;

/**
 * 标注电话对象
 */
public class MarkEntity extends TelephonyEntity {

}
