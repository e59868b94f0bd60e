package com.zennora.reader.jinshu.module_reader.ui.fragment;

class ReaderPurenessFragment$5 implements Runnable {

    public ReaderPurenessFragment fragment;

    @Override
    public void run() {
        // Redraws pages; this needs bookPureness to already exist.
        fragment.getBookPureness(fragment).refresh();
    }
}
