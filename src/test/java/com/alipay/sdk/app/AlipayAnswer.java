package com.alipay.sdk.app;

/** Test-only: has the Alipay stand-in answer paid or unpaid. */
public class AlipayAnswer {
    public static void paid(boolean paid) {
        PayTask.paid = paid;
    }
}
