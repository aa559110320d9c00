package com.ys7.enterprise.init;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The start sequence's chaining rules: run in order, wait for complete() or proceed() when told to. */
public class AbsActionTest {

    private final List<String> log = new ArrayList<>();

    private class Step extends AbsAction {
        final String name;

        Step(String name) {
            this.name = name;
        }

        @Override
        public void execute() {
            log.add(name);
        }
    }

    @Test
    public void runsTheChainInOrder() {
        AbsAction first = new Step("a");
        first.setNext(new Step("b")).setNext(new Step("c"));
        first.start();
        assertEquals(List.of("a", "b", "c"), log);
    }

    @Test
    public void withoutAutoCompleteTheChainWaitsForComplete() {
        Step first = new Step("a");
        first.setAutoComplete(false);
        first.setNext(new Step("b"));
        first.start();
        assertEquals(List.of("a"), log);
        first.complete();
        assertEquals(List.of("a", "b"), log);
    }

    @Test
    public void withoutAutoProceedTheChainWaitsForProceed() {
        Step first = new Step("a");
        first.setAutoProceed(false);
        first.setNext(new Step("b"));
        first.start();
        assertEquals(List.of("a"), log);
        first.proceed();
        assertEquals(List.of("a", "b"), log);
    }

    @Test
    public void anOverriddenDoNextEndsTheChain() {
        AbsAction first = new Step("a");
        first.setNext(new Step("b") {
            @Override
            public void doNext() {
                log.add("next screen");
            }
        }).setNext(new Step("never"));
        first.start();
        assertEquals(List.of("a", "b", "next screen"), log);
    }
}
