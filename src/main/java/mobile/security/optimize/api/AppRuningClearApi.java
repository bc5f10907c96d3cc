package mobile.security.optimize.api;

/**
 * 一键加速
 * API
 *
 */
public class AppRuningClearApi {

}
