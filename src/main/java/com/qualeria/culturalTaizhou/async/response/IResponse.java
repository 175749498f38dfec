package com.qualeria.culturalTaizhou.async.response;

/**
 * 异步任务的结果
 */
public interface IResponse {
}
