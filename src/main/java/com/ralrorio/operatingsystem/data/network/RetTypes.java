package com.ralrorio.operatingsystem.data.network;

/**
 * Event types posted by the response handlers.
 */
public final class RetTypes {

    /**
     * Holds only the nested event types. It cannot be instantiated outside this class.
     */
    private RetTypes() {
    }

    /**
     * A failed request: the requester's hash code, the HTTP status or the server's "result" (-1 for a
     * network failure) and the message to show.
     */
    public static class Error {
        /**
         * This is a plain field named hashCode. Error does not override Object.hashCode().
         */
        private int hashCode;
        private int code;
        private String errorMsg;

        public void setHashCode(int hashCode) {
            this.hashCode = hashCode;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
