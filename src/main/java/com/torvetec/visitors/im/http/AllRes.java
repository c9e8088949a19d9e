/*
 * Groups response types: a send-message response carrying a SendResult with an id and a state, and
 * an offline-message response carrying a list of TwMsg.
 */
package com.torvetec.visitors.im.http;

import com.torvetec.visitors.im.enity.TwMsg;

import java.util.List;

public class AllRes extends BaseResponse {
    public static class SendMsgResponse extends BaseResponse<SendResult> {

    }

    public class SendResult {
        public String id;
        public String state;
    }

    public static class OffLineMsgResponse extends BaseResponse<List<TwMsg>> {
    }
}
