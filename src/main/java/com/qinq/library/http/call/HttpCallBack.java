package com.qinq.library.http.call;

/**
 * The answer to an HttpCall, on the main thread.
 */
public interface HttpCallBack<T> {

    /** The server answered result 1; response is the raw JSON text of the answer. */
    void successful(String response, int id, T bean);

    /**
     * Any other answer, or no answer: bean is the parsed answer, or for a network or parse error a new
     * bean whose msg tells what failed; e is that error (null when the server answered).
     */
    void defeated(T bean, Exception e, int id);
}
