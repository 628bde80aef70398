// Stand-in for LoadSir (com.kingja.loadsir.callback): the state showing the page's own content, so it has no layout.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
