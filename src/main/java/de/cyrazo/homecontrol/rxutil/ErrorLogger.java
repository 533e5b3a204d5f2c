package de.cyrazo.homecontrol.rxutil;

import de.cyrazo.homecontrol.C;

import rx.functions.Action1;

/**
 * Error logger for rx
 * By default it prints message, caller, and parent caller.
 * Specify log message in constructor
 */
public class ErrorLogger implements Action1<Throwable>{

    private final String message;
    private final boolean print_caller;
    private final StackTraceElement caller;
    private final StackTraceElement parentCaller;

    public ErrorLogger() {
        this("UNHERR unhandled error", true, true);
    }

    public ErrorLogger(String msg) {
        this(msg, false, true);
    }

    /**
     * Error logger
     * @param msg expected message to be logged
     * @param print_caller print out caller and parent caller
     */
    public ErrorLogger(String msg, boolean print_caller) {
        this(msg, print_caller, true);
    }

    private ErrorLogger(String msg, boolean print_caller, boolean doTheMagic) {
        this.message = msg;
        this.print_caller = print_caller;

        // Grab caller and parent caller from fixed stack trace positions, logged in call().
        StackTraceElement[] stack_trace = Thread.currentThread().getStackTrace();
        // Indices 5 and 4 assume the frames run from getStackTrace through exactly one delegating
        // public constructor into this one. Adding or removing a constructor layer shifts both
        // frames, and a stack shorter than six frames throws. Frames are captured when the logger
        // is built, not when the error arrives.
        caller = stack_trace[5];
        parentCaller = stack_trace[4];
    }

    @Override
    public void call(Throwable error) {
        // Only the no-argument constructor turns this on by default; the single-string constructor
        // logs the message alone.
        if (print_caller) {
            C.logE(error, message + " | "
                            + caller.getClassName() + "-" + caller.getMethodName() + "-" + caller.getLineNumber()
                            + " | "
                            + parentCaller.getClassName() + "-" + parentCaller.getMethodName() + "-" + parentCaller.getLineNumber()
                    );
        } else {
            C.logE(error, message);
        }
    }
}
