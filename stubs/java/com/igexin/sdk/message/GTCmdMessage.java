// Stand-in for the Getui push SDK (com.igexin.sdk.message): the result of a push command, identified by its action code.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
