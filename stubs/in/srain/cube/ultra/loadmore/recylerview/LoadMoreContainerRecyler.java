package in.srain.cube.ultra.loadmore.recylerview;

/**
 * Stand-in for the ultra load-more fork's LoadMoreContainerRecyler: what a load-more container
 * offers its page loader.
 */
public interface LoadMoreContainerRecyler {

    void setLoadMoreHandler(LoadMoreRecylerHandler handler);

    /**
     * Ends a page load. emptyResult: the list has nothing to show; hasMore: another page may be
     * loaded when the end is reached again.
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);

    /**
     * More may be loaded, and nothing is shown until the end is reached.
     */
    void waitLoadMore();
}
