package mobile.security.pandora.entity;

/**
 * 拦截电话日志对象
 */
public class InterceptCallLogEntity extends CallLogEntity {

}
