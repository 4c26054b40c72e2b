package model;

/**
 * What a file is opened with: the page it is opened from (pageTag) and the page the user came
 * from (jumpFrom, passed on as the "jump_from" extra).
 */
public class OpenParams {
    public String jumpFrom;
    public String pageTag;
}
