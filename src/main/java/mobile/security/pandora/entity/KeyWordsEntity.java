package mobile.security.pandora.entity;

import mobile.security.common.BaseEntity;

/**
 * 关键词对象
 */
public class KeyWordsEntity extends BaseEntity {

}
