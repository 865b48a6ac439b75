package com.belnovo.baselib.base;

import java.io.Serializable;

/**
 * 实体基类。可序列化，以便放进 Intent/Bundle 在页面之间传递
 */
public class BaseBean implements Serializable {
}
