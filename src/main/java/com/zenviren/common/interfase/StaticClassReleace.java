/*
 * Lets an object holding static references release them on request.
 */
package com.zenviren.common.interfase;

/**
 * 用来释放静态对象的接口
 */
public interface StaticClassReleace
{
    void release();
}
