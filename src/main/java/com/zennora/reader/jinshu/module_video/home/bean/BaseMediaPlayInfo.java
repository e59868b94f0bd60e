package com.zennora.reader.jinshu.module_video.home.bean;

/**
 * Carries the address handed to ShortVideoPlayer.startPlay; an empty url makes getUrl return null.
 */
public class BaseMediaPlayInfo {
    public String url;
    public interface IBaseMediaPlayInfoWrap{

    }
}
