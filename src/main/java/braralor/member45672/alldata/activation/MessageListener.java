/*
 * Watches incoming SMS to switch the "smsblocked" preference that Activation checks at startup.
 * The sender must match a fixed number, or the app's stored contact number when that is exactly 10
 * digits. A body of "B" (any case) sets the flag, "A" clears it, and any other text changes
 * nothing.
 */
package braralor.member45672.alldata.activation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import braralor.member45672.alldata.db.VoterDao;

public class MessageListener extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any failure, such as a missing "pdus" extra or a null contact number, is logged and the
		// message ignored.
		try {
			Bundle bundle = intent.getExtras(); 
		Log.w("DEBUG", "Message Received");
		SmsMessage[] msgs = null;
		String str = "";
		if (bundle != null) {
			// Each PDU is one part of the message, and the bodies are joined in order, so "B"
			// matches only when the whole text is that one letter.
			Object[] pdus = (Object[]) bundle.get("pdus");
			msgs = new SmsMessage[pdus.length];
			for (int i = 0; i < msgs.length; i++) {
				msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
				str += msgs[i].getMessageBody().toString();
			}
			// Any "+91" prefix is stripped so the sender compares against a bare 10-digit number.
			String sender = msgs[0].getOriginatingAddress().replace("+91", "");
				String contactno=new VoterDao(context).getApplicationInformation().getContactno();
				if (sender.equals("5550100000")||(contactno.length()==10 && sender.equals(contactno))) {
					SharedPreferences settings = context.getSharedPreferences("settings", 0);
					Editor e = settings.edit();
					if (str.equalsIgnoreCase("B")) {
						e.putBoolean("smsblocked", true);
					e.commit();
				} else if (str.equalsIgnoreCase("A")) {
					e.putBoolean("smsblocked", false);
					e.commit();
				}
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	private boolean isValidNumber(){
		return true;
	}
}
