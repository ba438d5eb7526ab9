package billing;

/**
 * Stand-in for the carrier billing service that the pay module orders through. It takes no money:
 * every order is answered unpaid, unless a test has called setPaid(true).
 */
public class Billing {
	public interface Listener{
		void onResult(boolean paid);
	}
	static boolean paid;
	public static void setPaid(boolean value){
		paid=value;
	}
	public static void order(String paycode,float money,Listener listener){
		listener.onResult(paid);
	}
}
