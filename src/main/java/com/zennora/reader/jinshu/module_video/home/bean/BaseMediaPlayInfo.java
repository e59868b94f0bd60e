package com.zennora.reader.jinshu.module_video.home.bean;

/**
 * Carries the address handed to ShortVideoPlayer.startPlay; an empty url makes getUrl return null.
 */
public class BaseMediaPlayInfo {
    public String url;
    /** A bean that can be played: gives the play info for its media. */
    public interface IBaseMediaPlayInfoWrap{
        BaseMediaPlayInfo toBaseMediaPlayInfo();
    }
}
