package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import app.wifi.analytics.EventReporter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PingTester {
	
	private PingCallback callback;
	private ExecutorService executor;
	private Context context;

	private int completedPings;
	private boolean finished;
	private static final String[] HOSTS = {"www.google.com", "www.microsoft.com", "www.baidu.com", "8.8.8.8"};
	
	public PingTester(PingCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
		completedPings = 0;
		finished = false;
		executor = Executors.newFixedThreadPool(HOSTS.length);
	}

    // result codes: 1 = reply received, 2 = no network, 3 = timed out / no reply
    private Handler handler = new Handler(){
    	@Override
    	public void handleMessage(Message msg){
    		switch (msg.what) {
			case 1:
				completedPings++;
				if(finished)
					return;
            	float result = (Float) msg.obj;
            	if(result > 0){
            		finished = true;
            		callback.onResult(1, result);
            	}
            	else if (completedPings == HOSTS.length){
            		callback.onResult(3, 0);
            		finished = true;
            	}
            	else
            		return;
            	executor.shutdownNow();
            	handler.removeCallbacksAndMessages(null);
				break;
			case 2:
				EventReporter.getInstance().reportException("ParallelPing_1", "ping timeout");
		    	executor.shutdownNow();
		    	SpeedLog.logError("timeout!!!");
            	handler.removeCallbacksAndMessages(null);
            	callback.onResult(3, 0);
            	finished = true;
				break;
			case 3:
				SpeedLog.logInfo("no network connection");
            	callback.onResult(2, 0);
            	finished = true;
				break;
			default:
				break;
			}
    	}
    };

	private boolean isNetworkConnected(){
		ConnectivityManager connMgr =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
        return (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED);
	}

    private float ping(String ip) {
		StringBuilder res = new StringBuilder();
        float result = 0;
        Process proc = null;
        BufferedReader bufferedReader = null;
        try {
        	String command = "ping -c 3 -w " + String.valueOf(10) + " " + ip;
            Runtime runtime = Runtime.getRuntime();
            proc = runtime.exec(command);
            bufferedReader = new BufferedReader(new InputStreamReader(
					proc.getInputStream()));
            for(String line="";(line = bufferedReader.readLine()) != null;) {
            	res.append(line);
            	int pos = line.indexOf("time=");
            	if(pos > 0){
                    result = Float.parseFloat(line.substring(pos + 5, line.indexOf(" ms")));
                    break;
            	}
            }
            if (result == 0 && proc.waitFor() == 0) {
            	SpeedLog.logError(res.toString());
            	EventReporter.getInstance().reportException("ParallelPing_2", res.toString());
            }
        }
        catch (InterruptedException e) {
        	SpeedLog.logInfo("timeout...");
        }
        catch (Exception e) {
        	SpeedLog.logError(e.toString());
        	EventReporter.getInstance().reportException("ParallelPing_3", e.toString());
        }
        finally {
        	if (bufferedReader != null) {
        		try {
        			bufferedReader.close();
        		} catch (Exception e) {
        			SpeedLog.logError(e.toString());
        		}
        	}
        	if (proc != null)
        		proc.destroy();
        }
        return result;
    }
    
    public void startPing(){
    	if(!isNetworkConnected()){
            handler.sendMessage(handler.obtainMessage(3,false));
            return;
    	}
    	handler.sendEmptyMessageDelayed(2, 10000);
    	for (int i = 0; i < HOSTS.length; ++i) {
            final String host = HOSTS[i];
            executor.execute(new Runnable() {
                public void run() {
                    handler.sendMessage(handler.obtainMessage(1,ping(host)));
                }
            });
        }
    }
}
