package com.qualeria.culturalTaizhou.object;

/**
 * 接口返回的文本
 */
public class HttpResponseText {
}
