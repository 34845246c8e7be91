/*
 * Maps the guide_images element, and each repeated image child is added to images without a
 * wrapping list element.
 */
package com.obdara.app.modes;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 引导图片，对应配置文件中的 guide_images 标签
 */
public class GuideImages {

    @XStreamImplicit(itemFieldName = "image")
    public List<String> images; // 引导图片名称列表
}
