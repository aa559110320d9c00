package com.ys7.enterprise.init;

/**
 * One step of the start sequence. start() runs execute() and, when auto-complete is on, complete();
 * complete() runs doNext(), which (when auto-proceed is on) proceed()s to the next action.
 */
public abstract class AbsAction {

    private AbsAction next;
    private boolean autoComplete = true;
    private boolean autoProceed = true;

    /**
     * Links the next action and returns it, so that a chain reads a.setNext(b).setNext(c).
     */
    public AbsAction setNext(AbsAction next) {
        this.next = next;
        return next;
    }

    public AbsAction getNext() {
        return next;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void setAutoProceed(boolean autoProceed) {
        this.autoProceed = autoProceed;
    }

    public void start() {
        execute();
        if (autoComplete) {
            complete();
        }
    }

    public void execute() {
    }

    public void complete() {
        doNext();
    }

    public void doNext() {
        if (autoProceed) {
            proceed();
        }
    }

    public void proceed() {
        if (next != null) {
            next.start();
        }
    }
}
