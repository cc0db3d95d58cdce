// Stand-in for the store's in-app billing: every purchase comes back unpaid unless a test sets it paid.
package standin.billing;

public class BillingStub {
	private static boolean paid = false;

	/** Only tests call this. */
	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	/** Returns true when the store reports the product paid. */
	public static boolean purchase(String productId) {
		// productId is ignored, so every product gets the flag setPaidForTest last set, unlike a
		// store, which answers for the product asked.
		return paid;
	}
}
