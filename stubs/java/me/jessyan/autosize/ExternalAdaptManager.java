// Stand-in for AndroidAutoSize (me.jessyan.autosize): the activities excluded from adaptation.
package me.jessyan.autosize;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelAdaptList = new HashSet<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }
}
