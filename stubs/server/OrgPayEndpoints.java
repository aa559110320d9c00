// Stand-in for the payment side of the cloud API: the payment services (WeChat, Alipay) are stand-ins that pay
// nothing, so an order of the org-workbench-pay endpoints stays unpaid unless a test's own call marks it paid here.
package server;

public final class OrgPayEndpoints {

    private OrgPayEndpoints() {
    }

    /** No routes of its own: the order routes are in OrgWorkbenchEndpoints. */
    public static void register() {
    }

    /** Whether the server knows the order (created through /api/user/company/order/create). */
    public static boolean knows(String orderNo) {
        return OrgWorkbenchEndpoints.ORDERS.containsKey(orderNo);
    }

    /** A test's own call: the server now answers the order as paid. */
    public static void markPaid(String orderNo) {
        OrgWorkbenchEndpoints.ORDERS.put(orderNo, true);
    }
}
