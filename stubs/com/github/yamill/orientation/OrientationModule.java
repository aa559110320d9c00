// Stand-in for the react-native-orientation community package's OrientationModule (its broadcast action).
package com.github.yamill.orientation;

public class OrientationModule {
    public static final String ON_CONFIGURATION_CHANGED = "onConfigurationChanged";
}
