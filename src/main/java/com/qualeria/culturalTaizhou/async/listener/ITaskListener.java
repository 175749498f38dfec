/*
 * Callback that receives an asynchronous task's IResponse result.
 */
package com.qualeria.culturalTaizhou.async.listener;

import com.qualeria.culturalTaizhou.async.response.IResponse;

public interface ITaskListener {
    void onResult(IResponse result);
}
