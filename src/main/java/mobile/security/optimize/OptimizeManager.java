package mobile.security.optimize;

import mobile.security.common.BaseManager;

/**
 * 优化模块管理
 */
public class OptimizeManager extends BaseManager {

}
