/*
 * Declares an empty listener interface for scan events, with no methods.
 */
package mobile.security.escaner;

public interface EScanListener{ //扫描监听
}
