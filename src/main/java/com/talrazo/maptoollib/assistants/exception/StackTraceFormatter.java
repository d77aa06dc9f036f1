/*
 * Builds a plain-text crash report from a thread and a throwable. It writes a header with the
 * thread id and name and the top message. Then, for each throwable in the getCause chain, it adds
 * a "caused by" line with the class and message, followed by one tab-indented line per stack
 * frame. A lazily created shared instance is offered, but the public constructor also allows
 * separate instances.
 */
package com.talrazo.maptoollib.assistants.exception;

public class StackTraceFormatter {
    private static StackTraceFormatter mInstance = null;

    public static StackTraceFormatter getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner
        // test stops two racing threads from both creating one.
        if (mInstance == null){
            synchronized ((StackTraceFormatter.class)){
                if (mInstance == null){
                    mInstance = new StackTraceFormatter();
                }
            }
        }
        return mInstance;
    }

    public StackTraceFormatter() {}

    /**
     * 组装栈信息
     * @param thread
     * @param throwable
     * @return
     */
    public String format(Thread thread, Throwable throwable){
        if (throwable == null) return "";
        StringBuilder sb = new StringBuilder();
        if (thread != null){
            sb.append("Thread[id=").append(thread.getId())
                    .append(", name=").append(thread.getName()).append("] exited with uncaught exception: ");
        }
        // The top throwable is also printed again as the first "caused by" block, so one exception
        // with one cause yields the header plus two blocks.
        sb.append(throwable.getMessage()).append("\n");
        Throwable pTem = throwable;
        while (pTem != null){
            appendOnCauseMessage(pTem, sb);
            pTem = pTem.getCause();
        }
        return sb.toString();
    }

    /**
     * 追加 cause 简要信息
     * @param throwable
     * @param sb
     */
    private void appendOnCauseMessage(Throwable throwable, StringBuilder sb){
        if (throwable == null || sb == null) return;
        StackTraceElement[] stes = throwable.getStackTrace();
        // A throwable with no frame array is skipped entirely, including its "caused by" line.
        if (stes == null) return;
        sb.append("caused by: ")
                .append(throwable.getClass().getName())
                .append(": ")
                .append(throwable.getMessage())
                .append("\n");
        for (StackTraceElement ste : stes){
            sb.append("\t").append(ste.toString()).append("\n");
        }
    }

}
