// Stand-in for Adjust's LogLevel (com.adjust.sdk), which no registry here serves.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
