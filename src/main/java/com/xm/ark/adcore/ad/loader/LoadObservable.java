/*
 * Observable that keeps its own list of registered observers beside the superclass registry and
 * marks itself changed before each notification, so every notifyObservers call reaches all
 * registered observers.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

class LoadObservable extends Observable {

    /**
     * Mirror of the registrations, kept in step by the synchronized add and delete overrides;
     * duplicates are skipped.
     */
    private final List<Observer> observers = new ArrayList<>();

    public LoadObservable() {}

    @Override
    public synchronized void addObserver(Observer o) {
        super.addObserver(o);
        if (o == null) {
            return;
        }
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        observers.remove(o);
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        observers.clear();
    }

    @Override
    public void notifyObservers(final Object obj) {
        setChanged();
        super.notifyObservers(obj);
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<Observer> getObservers() {
        return observers;
    }
}
