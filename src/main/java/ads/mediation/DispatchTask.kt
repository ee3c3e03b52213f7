/*
 * Runs one of two network jobs, chosen by the constructor used. The request form merges extras
 * into the request parameters and attaches framework details, the status code and any error text.
 * It then hands a retrying, pausable send task to the IO executor, with a response handler that
 * keeps track of it. The event form wraps one JSON object in an events array and posts it to the
 * events URL with an event-id header.
 */
package ads.mediation

import android.text.TextUtils
import com.fyber.fairbid.http.connection.HttpClient
import com.fyber.fairbid.http.requests.JsonPostBodyProvider
import com.fyber.fairbid.internal.Framework
import com.fyber.fairbid.internal.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService

// Mode 0 reports a request outcome, any other mode posts a single JSON event
class DispatchTask : Runnable {
    val mode:Int;
    /**
     * The three arguments are untyped and cast back in run, so callers must pass them in the order
     * each constructor stores them.
     */
    val firstArg:Any;
    val secondArg:Any;
    val thirdArg:Any?;
    /**
     * Holds the status code for the request form. The event form sends this value as the event-id
     * header, and it is fixed at 2999.
     */
    val code:Int;
    override fun run(){
        when(mode){
            0 -> {
                val request = firstArg as AdRequest3;
                val starter = secondArg as SdkStarter;
                val s = thirdArg as String?;
                val map = starter.extrasProvider.map;
                val params = request.m_params;
                // Extras are merged only when the provider supplies a map.
                if(map != null){
                    params.putAll(map);
                }
                val framework = Framework.framework;
                // Framework info is attached only when a framework name is set and is not the
                // native marker. A name missing from the type lookup throws instead of being
                // skipped, and a missing plugin version becomes unknown.
                if(framework != null && framework !== "native"){
                    val frameworkType = FrameworkInfo.FrameworkType.byName[framework] ?: throw IllegalArgumentException(framework);
                    val frameworkVersion = Framework.frameworkVersion;
                    val pluginVersion = Framework.pluginVersion;
                    request.frameworkInfo = FrameworkInfo(frameworkType,frameworkVersion,pluginVersion ?: "unknown");
                }
                params.put("status_code",code);
                // Error text is added only when it is non-null and non-empty.
                if(!TextUtils.isEmpty(s)){
                    params.put("error_message",s);
                }
                if(starter.moduleId == 1){
                    request.httpConfig = (com.fyber.fairbid.internal.e_2.b.A.value as HttpConfig).config;
                }
                val id = request.spec.id;
                val son = ResponseHandler(id);
                val _task : PausableRunnable2 = PausableRunnable2(androidx.emoji2.text.h_2(starter,request,son,4),starter.foregroundRunnableFactory.contextRef.get(),starter.foregroundRunnableFactory.executor);
                val sin = RetryScheduler(_task,starter.ioExecutorService,SdkStarter.UnitCallback.INSTANCE);
                // The retry scheduler is registered with the handler before it first runs.
                son.fetches.add(sin);
                sin.run();
            }
            else -> {
                val service = firstArg as ScheduledExecutorService;
                val obj = secondArg as JSONObject;
                val v = thirdArg as ResponseHandler;
                val map = Collections.singletonMap("X-FairBid-EventId",code.toString());
                val so = JSONObject();
                val array = JSONArray();
                array.put(obj);
                // A failed put is only logged, and the post still goes out with whatever body was
                // built.
                try{
                    so.put("events",array);
                }catch(ex : JSONException){
                    val s = "Sending events failed: " + ex.message;
                    Logger.warn(s);
                }
                val task = HttpClient.createHttpConnectionBuilder(com.fyber.fairbid.internal.ServerSettings.eventsUrl()).withPostBodyProvider(JsonPostBodyProvider(so)).withHeaders(map).withResponseHandler(v).build();
                task.trigger(service);
            }
            
        }
    }

    constructor(ioExecutorService: ScheduledExecutorService,jsonEvent: JSONObject,responseHandler: ResponseHandler){
        mode = 1;
        firstArg = ioExecutorService;
        secondArg = jsonEvent;
        thirdArg = responseHandler;
        code = 2999;
    }

    constructor(event: AdRequest3,obj: SdkStarter,error: Int,err_msg: String?){
        mode = 0;
        firstArg = event;
        secondArg = obj;
        code = error;
        thirdArg = err_msg;
    }
}
