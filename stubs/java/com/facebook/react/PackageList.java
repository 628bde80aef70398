// Stand-in for React Native's autolinking output (com.facebook.react.PackageList): this build links
// no JavaScript dependencies, so the list of autolinked packages is empty.
package com.facebook.react;

import java.util.ArrayList;

public class PackageList {
    public PackageList(ReactNativeHost host) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
