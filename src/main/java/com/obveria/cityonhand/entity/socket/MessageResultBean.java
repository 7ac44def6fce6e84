package com.obveria.cityonhand.entity.socket;

/**
 * A reply of the chat socket on event "cmd": its command code and body.
 */
public class MessageResultBean {
    private String cmd;
    private BodyBean body;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * contacts is the JSON text of the friend list (cmd 31); incount the unread count (cmd 32).
     */
    public static class BodyBean {
        private String contacts;
        private String incount;

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getIncount() {
            return incount;
        }

        public void setIncount(String incount) {
            this.incount = incount;
        }
    }
}
