package in.srain.cube.ultra.loadmore.recylerview;

/**
 * Stand-in for the ultra load-more fork's LoadMoreRecylerHandler: told when the list reached its
 * end and the next page should be fetched.
 */
public interface LoadMoreRecylerHandler {

    void onLoadMore(LoadMoreContainerRecyler loadMoreContainer);
}
