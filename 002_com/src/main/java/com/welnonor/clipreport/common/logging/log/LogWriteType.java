/*
 * Log levels used to filter messages and to pick target log files.
 */
package com.welnonor.clipreport.common.logging.log;

public enum LogWriteType {
    Default,
    Trace,
    Debug,
    Info,
    Warn,
    Error
}
