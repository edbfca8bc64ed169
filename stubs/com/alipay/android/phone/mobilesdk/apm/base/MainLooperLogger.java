// Stand-in for the mPaaS APM MainLooperLogger: installs itself as the main looper's message logging and hands each line to its printers.
package com.alipay.android.phone.mobilesdk.apm.base;

import android.os.Looper;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MainLooperLogger implements Printer {
    private static final MainLooperLogger INSTANCE = new MainLooperLogger();
    private final CopyOnWriteArraySet<Printer> printers = new CopyOnWriteArraySet<Printer>();

    public static MainLooperLogger getInstance() {
        return INSTANCE;
    }

    public void addMessageLogging(Printer printer) {
        printers.add(printer);
        Looper.getMainLooper().setMessageLogging(this);
    }

    public void removeMessageLogging(Printer printer) {
        printers.remove(printer);
        if (printers.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(null);
        }
    }

    @Override
    public void println(String line) {
        for (Printer printer : printers) {
            printer.println(line);
        }
    }
}
