// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelview.contract): an item that supplies its own wheel text.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
