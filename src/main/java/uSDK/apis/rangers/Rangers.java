/*
 * Reports game events to AppLog. init builds an InitConfig from the APPID and the channel value in
 * SDKInfo, then starts AppLog. The other methods take strings from the caller, parse numbers and
 * booleans where needed, and pass them to GameReportHelper or AppLog. Header entries set through
 * AppLogType build up in one shared static map.
 */
package uSDK.apis.rangers;

import android.app.Application;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import uSDK.SDKInfo;

public class Rangers{
	private static Application	m_pApplication = null;
	private static String		m_sAppid 	= "";
	
	public static void init(Application context, SDKInfo sdkInfo){
		android.util.Log.e("Ranger", "Init");
    	m_pApplication = context;
    	m_sAppid = sdkInfo.APPID;

		final InitConfig config = new InitConfig(m_sAppid, sdkInfo.getDataInfo("channel"));

		config.setUriConfig(0);
		AppLog.setEnableLog(false);
		config.setEnablePlay(true);
		AppLog.init(m_pApplication, config);
	}

	/**
	 * Shared across calls: each AppLogType call adds or replaces one entry and then sends the
	 * whole map, so earlier headers are kept. For example, putting "a" and then "b" sends {a} and
	 * then {a, b}.
	 */
	private static HashMap<String, Object> headerMap = new HashMap<>();
	public static void AppLogType(String head, String header){
		headerMap.put(head, header);
		AppLog.setHeaderInfo(headerMap);
	};

    public static void onEventRegister(String type, String registerSucc){
		android.util.Log.e("Register", type);
	    	// Boolean.parseBoolean gives true only for "true" in any letter case; every other
	    	// string, including null, becomes false. The same holds for all the success flags in
	    	// this class.
	    	boolean sSucc = Boolean.parseBoolean(registerSucc);
		GameReportHelper.onEventRegister(type, sSucc);
	}

	/**
	 * 购买
	 */
	public static void onEventPurchase(String contentType, String contentName, String contentID, String contentNumber, String paymentChannel, String currency, String isSuccess, String currencyAmount){
		android.util.Log.e("type", "onEventPurchase");
		android.util.Log.e("type", contentType);
		android.util.Log.e("name", contentName);
		android.util.Log.e("proID", contentID);
		android.util.Log.e("num", contentNumber);
		android.util.Log.e("channel", paymentChannel);
		android.util.Log.e("currency", currency);
		android.util.Log.e("succ", isSuccess);
		android.util.Log.e("prices", currencyAmount);
		// contentNumber must be an integer string. currencyAmount is parsed as a float and
		// truncated toward zero, so "9.99" is reported as 9 and "-1.5" as -1. Non-numeric strings
		// throw.
		GameReportHelper.onEventPurchase(contentType, contentName, contentID, Integer.parseInt(contentNumber), paymentChannel, currency, Boolean.parseBoolean(isSuccess), (int) Float.parseFloat(currencyAmount));
	}

    public static void onEventAccessAccount(String accountType, String accountSucc){
		GameReportHelper.onEventAccessAccount(accountType, Boolean.parseBoolean(accountSucc));
	}

    public static void onEventAccessPaymentChannel(String paymentType, String paymentSucc){
		android.util.Log.e("pay type", paymentType);
		GameReportHelper.onEventAccessPaymentChannel(paymentType, Boolean.parseBoolean(paymentSucc));
	}

    public static void onEventAddCart(String productName, String productID, String url, String count, String paymentSucc){
    		boolean bSucc = Boolean.parseBoolean(paymentSucc);
		GameReportHelper.onEventAddCart(productName, productID, url, Integer.parseInt(count), bSucc);
	}

    public static void onEventAddToFavorite(String fromCategoryName, String toCategoryName, String productName, String productID, String isFavorite){
		boolean bSucc = Boolean.parseBoolean(isFavorite);
		// productID is sent as an int here, so it must be an integer string, unlike the String ids
		// in the other events.
		GameReportHelper.onEventAddToFavorite(fromCategoryName, toCategoryName, productName, Integer.parseInt(productID), bSucc);
	}

    public static void onEventCheckOut(String contentType, String contentName, String contentID, String contentNumber, String isVirtualCurrency, String virtualCurrency, String currency, String isSuccess, String currencyAmount){
		int iContentNumber = Integer.parseInt(contentNumber);
		boolean bIsVirtualCurrency = Boolean.parseBoolean(isVirtualCurrency);
		// Same truncation as in onEventPurchase: "19.90" becomes 19.
		int iCurrencyAmount = (int) Float.parseFloat(currencyAmount);
		GameReportHelper.onEventCheckOut(contentType, contentName, contentID, iContentNumber, bIsVirtualCurrency, virtualCurrency, currency, Boolean.parseBoolean(isSuccess), iCurrencyAmount);
	}

    public static void onEventCreateGameRole(String roleId){
		GameReportHelper.onEventCreateGameRole(roleId);
	}

    public static void onEventLogin(String loginType, String isLogin){
		android.util.Log.e("Login type", loginType);
		GameReportHelper.onEventLogin(loginType, Boolean.parseBoolean(isLogin));
	}

    public static void onEventUpdateLevel(String level){
		GameReportHelper.onEventUpdateLevel(Integer.parseInt(level));
	}

    /**
     * Unlike the other events, score and isQuestSucc arrive already typed and are passed straight
     * through.
     */
    public static void onEventQuest(String questionType, String question, String questionId, int score, boolean isQuestSucc, String url){
		GameReportHelper.onEventQuest(questionType, question,questionId, score, isQuestSucc, url);
	}

    public static void onEventViewContent(String categoryName, String url, String isSuccess){
		// isSuccess is passed on as a String and is not parsed like the other flags.
		GameReportHelper.onEventViewContent(categoryName, url, isSuccess);
	}

	public static void onEventCostom(String eventName, String eventType, HashMap<String, String> customInfo){
		JSONObject params = new JSONObject();
		try
		{
			// The event name itself becomes the first key, with eventType as its value; a
			// customInfo key equal to eventName overwrites that entry.
			params.put(eventName, eventType);
			for(String key : customInfo.keySet())
			{
				String value = customInfo.get(key);
				params.put(key, value);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// The event is sent even after a JSONException, carrying whatever entries were added
		// before the exception.
		AppLog.onEventV3(eventName, params);
	}

	public static void setUserUniqueID(String userUniqueID){
		AppLog.setUserUniqueID(userUniqueID);
	}

	private static IOaidObserver.Oaid oaid;
	private static void setOaid(){
		AppLog.setOaidObserver(new IOaidObserver(){
			@Override
			public void onOaidLoaded(IOaidObserver.Oaid loadedOaid) {
				oaid = loadedOaid;
			}
		});
	}
}
