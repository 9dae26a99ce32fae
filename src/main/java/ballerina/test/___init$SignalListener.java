package ballerina.test;

/**
 * Shutdown hook registered by `main`. When the process ends it runs the stop functions of this
 * module and of its imports.
 */
public class ___init$SignalListener extends Thread {

    @Override
    public void run() {
        // Takes no strand; it runs on the hook's own thread as the process exits.
        ___init.$moduleStop();
    }
}
