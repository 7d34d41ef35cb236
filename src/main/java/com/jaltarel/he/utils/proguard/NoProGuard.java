package com.jaltarel.he.utils.proguard;

/**
 * 子类如有关键代码被混淆，则让其继承该类。
 * <p>
 * Warning : 请慎用继承该类
 */
public interface NoProGuard {
}
