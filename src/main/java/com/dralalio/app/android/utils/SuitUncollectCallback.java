/*
 * Handles the JSON reply to a request that un-collects a suit. When data.successed is true, it
 * marks the suit as not collected in SuitDb and broadcasts the change with the suit's id and
 * collect count. Failures and network errors both show the same resource-id toast, and a null
 * reply does nothing.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.SuitDb;

import org.json.JSONException;
import org.json.JSONObject;

final class SuitUncollectCallback
  extends JsonResponseHandler
{
  final CYZSSuit suit;
  
  SuitUncollectCallback(CYZSSuit suit)
  {
    this.suit = suit;
  }
  
  @Override
  public void onFailure(Throwable throwable, String message)
  {
    ImageLoadUtils.showResToast(2131231365);
  }
  
  @Override
  public void onNetworkError(NetworkErrorException exception)
  {
    ImageLoadUtils.showResToast(2131231365);
  }
  
  @Override
  public void onSuccess(JSONObject response)
  {
    if (response != null)
    {
      try
      {
        // A missing data object throws JSONException, which is only logged; optBoolean treats an
        // absent flag as false.
        if (response.getJSONObject("data").optBoolean("successed"))
        {
          LogUtil.debug("喜欢搭配套装 取消 successed!");
          SuitDb.setSuitCollected(suit, false);
          // collectCount is passed on as held in the suit; this handler does not change it.
          BroadcastSender.sendCollectSuitBroadcast(suit.suitId, false, suit.collectCount);
        }
        else
        {
          LogUtil.debug("喜欢搭配套装 取消 failed!");
        }
      }
      catch (JSONException e)
      {
        LogUtil.error("remove collect e:", e);
      }
    }
  }
}
